package hotspot;

/** A hotspot's sponsored campaign: the issues it gives away and how its screen looks. */
public class HotspotCampaign {
    /** The sponsor, by whose id the campaign's theme is picked. */
    public static class Provider {
        public String id;
    }

    public Provider provider;
    public String title;
    public String description;
    /** "#RRGGBB", or empty for black. */
    public String backgroundColor;
    /** "#AARRGGBB" or "#RRGGBB", or empty for the app's green. */
    public String buttonColor;
    public int textColor;
    public String logoUrl;
    /** 40 while issues can still be claimed. */
    public int status;
    public int remainingIssues;
}
