package themes;

/** The colours a sponsor's campaign screen is drawn in. */
public class CampaignTheme {
    public final int titleColor;
    public final int textColor;

    public CampaignTheme(int titleColor, int textColor) {
        this.titleColor = titleColor;
        this.textColor = textColor;
    }

    /** Makes the theme of one sponsor. */
    public interface Factory {
        CampaignTheme create();
    }
}
