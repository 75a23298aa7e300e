package app.downloads;

/** The size the downloads list took when it was last laid out (read when pages of items are asked for). */
public final class DownloadsModel {
    public int width;
    public int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
