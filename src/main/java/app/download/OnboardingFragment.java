package app.download;

import android.sax.EndTextElementListener;

/** Activation answer: kind 1 is the EncryptionType of the issue file, kind 0 a cover url by width. */
public final class OnboardingFragment implements EndTextElementListener {
    public final ItemDownloader owner;
    public final int kind;

    public OnboardingFragment(ItemDownloader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void end(String text) {
        if (this.kind == 1) {
            this.owner.issue.encryptionType = text;
        } else if (text != null && !text.trim().isEmpty()) {
            this.owner.issue.thumbnailUrls.add(text.trim());
            this.owner.thumbnailJob.parts.add(text.trim());
        }
    }
}
