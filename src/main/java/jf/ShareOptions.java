package jf;

/** How a share is offered: with the link only, or with the text too. */
public final class ShareOptions {
    public boolean includeText = true;
}
