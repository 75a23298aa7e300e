/*
 * Starts and stops a download of one item by its id.
 */
package app.download2;

public interface DownloadControl
{
    void start(long itemId);

    void stop(long itemId);
}
