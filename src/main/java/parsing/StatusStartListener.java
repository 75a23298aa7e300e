package parsing;

import android.sax.StartElementListener;

import app.auth2.ArticleInfo;

import org.xml.sax.Attributes;

/**
 * Reads the attributes of a status element into an ArticleInfo. Kind 2 is the account-status of
 * get-subscription-status: is-active, is-available, is-pending, is-trial, trial-days, level and
 * description. Other kinds read only is-active.
 */
public final class StatusStartListener implements StartElementListener {
    public final ArticleInfo target;
    public final int kind;

    public StatusStartListener(ArticleInfo target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attributes) {
        ArticleInfo info = this.target;
        info.active = flag(attributes.getValue("is-active"));
        if (this.kind != 2) {
            return;
        }
        info.available = flag(attributes.getValue("is-available")) || info.active;
        info.isPending = flag(attributes.getValue("is-pending"));
        info.isTrial = flag(attributes.getValue("is-trial"));
        info.trialDays = number(attributes.getValue("trial-days"));
        info.level = number(attributes.getValue("level"));
        info.description = attributes.getValue("description");
        info.name = attributes.getValue("name");
        info.type = attributes.getValue("type");
    }

    private static boolean flag(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
