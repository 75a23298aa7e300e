package themes;

import java.util.HashMap;
import java.util.Map;

/** The campaign themes by sponsor (provider) id; a sponsor registers its factory here. */
public final class CampaignThemes {
    public static final Map<String, CampaignTheme.Factory> providers = new HashMap<>();

    private CampaignThemes() {
    }
}
