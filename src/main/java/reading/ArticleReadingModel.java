package reading;

/**
 * The reading of one article: once it is counted (readCounted), the app's read count grows and
 * readListener hears the 10th and 30th article read.
 */
public final class ArticleReadingModel {

    public interface ReadListener {
        void onTenArticlesRead();

        void onThirtyArticlesRead();
    }

    public final ReadListener readListener;
    public boolean readCounted;

    public ArticleReadingModel(ReadListener readListener) {
        this.readListener = readListener;
    }
}
