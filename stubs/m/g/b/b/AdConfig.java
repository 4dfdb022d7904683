/* Stand-in for the ad SDK's ad configuration: holds the two values the app reads, never null. */
package m.g.b.b;

public class AdConfig {
    private final String prefix;
    private final String title;

    public AdConfig(String prefix, String title) {
        this.prefix = prefix == null ? "" : prefix;
        this.title = title == null ? "" : title;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getTitle() {
        return title;
    }
}
