package com.quaralio.lite_android.ext

//Maps a regex match to the index where it starts
private object IndexesOfFirst: (MatchResult) -> Int {
    /**
     * For "cd" matched in "abcd" this returns 2.
     */
    override fun invoke(match: MatchResult): Int {
        return match.range.first
    }
}
