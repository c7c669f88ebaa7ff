#!/bin/sh
# Debian's aapt (v1) knows no "navigation" resource type: the build compiles res/navigation/*.xml as xml
# resources, and this script gives R the class navigation, whose fields are those resources' ids.
# usage: navigation-r.sh <res dir> <R.java>
nav="$1/navigation"; r="$2"
[ -d "$nav" ] || exit 0
fields=$(for f in "$nav"/*.xml; do
  n=$(basename "$f" .xml)
  sed -n '/public static final class xml {/,/^    }/p' "$r" | grep -m1 -E "public static final int $n=" || { echo "no xml id for $n" >&2; exit 1; }
done) || exit 1
tmp="$r.tmp"
sed '$d' "$r" > "$tmp"
{ echo "    public static final class navigation {"; echo "$fields"; echo "    }"; echo "}"; } >> "$tmp"
mv "$tmp" "$r"
