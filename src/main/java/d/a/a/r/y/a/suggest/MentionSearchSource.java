package d.a.a.r.y.a.suggest;

import java.util.List;

import s1.p.c;

/**
 * Looks up items for a mention query; list elements come back untyped.
 */
public interface MentionSearchSource {
    Object search(String query, c<? super List<Object>> continuation);
}
