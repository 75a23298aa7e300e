package app.service;

/**
 * The image locations of the active service: the thumbnail server URL and the URL that logos and
 * other images are loaded from. Filled in the background (IssueTaskRunnable), read by the screen.
 */
public final class ServiceImagesModel {
    public String thumbnailUrl;
    public String logoUrl;
}
