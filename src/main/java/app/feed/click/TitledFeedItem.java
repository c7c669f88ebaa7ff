/*
 * Feed item with a title and subtitle, both public and reassignable after construction.
 */
package app.feed.click;

public final class TitledFeedItem implements FeedItem {

    public String title;
    public String subtitle;

    public TitledFeedItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
