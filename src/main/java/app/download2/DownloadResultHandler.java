/*
 * Implements one callback type whose behaviour is chosen by an integer kind fixed at construction.
 * Most kinds take a Throwable and pass it to static calls on ju.a_2, some after first passing a
 * source name. Kind 8 validates radio issue content instead, and kind 10, like any kind not
 * listed, sorts a list in place. The shared instances are exposed as static fields, one per kind.
 */
package app.download2;

import com.evsanor.pressreader.android.core.downloading.DownloadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.onboarding.OnboardingStatusController;
import content.IssueContent;
import radiodata.SectionArticles;
import sorting.SortComparator;

// Each instance handles one kind of callback, selected by kind.
public final class DownloadResultHandler implements fo.e_2
{
    /**
     * INSTANCE is the same object as logThrowable, so the two compare equal by reference.
     */
    public static final DownloadResultHandler logThrowable = new DownloadResultHandler(1);
    /** The error handler that logs the throwable (as logThrowable). */
    public static final DownloadResultHandler INSTANCE = logThrowable;
    public static final DownloadResultHandler myLibraryError = new DownloadResultHandler(3);
    public static final DownloadResultHandler trackedError = new DownloadResultHandler(2);
    public static final DownloadResultHandler deepLinkError = new DownloadResultHandler(9);
    public static final DownloadResultHandler radioDataValidator = new DownloadResultHandler(8);
    public static final DownloadResultHandler trackedErrorAlt = new DownloadResultHandler(7);
    public static final DownloadResultHandler analyticsError = new DownloadResultHandler(6);
    public static final DownloadResultHandler sortList = new DownloadResultHandler(10);
    public static final DownloadResultHandler logThrowableFallback = new DownloadResultHandler(5);
    public static final DownloadResultHandler logThrowableQuiet = new DownloadResultHandler(4);
    public static final DownloadResultHandler downloadServiceError = new DownloadResultHandler(0);
    public final int kind;

    public DownloadResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Each branch casts value to the type it expects, so a value of another type makes the
        // cast throw ClassCastException.
        switch (kind) {
            case 0: {
                final Throwable throwable = (Throwable) value;
                final int serviceId = DownloadService.serviceId;
                final ju.a_2.a_3 logger = ju.a_2.a;
                // A source name goes to o before the throwable goes to d; cases 3 and 9 follow the
                // same order with their own names.
                logger.o("DownloadService");
                logger.d(throwable);
                break;
            }

            case 1: {
                // Kinds 1, 4 and 5 all make this same single call with the throwable.
                ju.a_2.a((Throwable) value);
                break;
            }

            case 2: {
                final Throwable throwable = (Throwable) value;

                // Kinds 2, 6 and 7 pass the throwable to d without passing a name first.
                ju.a_2.a.d(throwable);
                break;
            }

            case 3: {
                final Throwable throwable = (Throwable) value;
                final ju.a_2.a_3 logger = ju.a_2.a;

                logger.o("MyLibraryController");
                logger.d(throwable);
                break;
            }

            case 4: {
                ju.a_2.a((Throwable) value);
                break;
            }

            case 5: {
                ju.a_2.a((Throwable) value);
                break;
            }

            case 6: {
                final Throwable throwable = (Throwable) value;

                OnboardingStatusController.Companion companion = OnboardingStatusController.Companion;
                ju.a_2.a.d(throwable);
                break;
            }

            case 7: {
                final Throwable throwable = (Throwable) value;

                ju.a_2.a.d(throwable);
                break;
            }

            case 8: {
                final IssueContent content = (IssueContent) value;
                // The sections must be an ArrayList, or this cast throws ClassCastException.
                final ArrayList<SectionArticles> sections = (ArrayList<SectionArticles>) content.sections;
                int count = 0;

                for (SectionArticles section : sections) {
                    count += section.articles.size();
                }

                // Content with no sections, or with only empty sections, throws. For example,
                // sections holding 0 and 3 articles sum to 3 and pass, while 0 and 0 sum to 0 and
                // throw.
                if (count == 0) {
                    throw new RuntimeException("Not valid radio data");
                }

                break;
            }

            case 9: {
                final Throwable throwable = (Throwable) value;
                final ju.a_2.a_3 logger = ju.a_2.a;

                logger.o("DeepLink");
                logger.d(throwable);
                break;
            }

            default: {
                final List list = (List) value;

                // Sorts the caller's list in place, so a list that does not support set, such as
                // an unmodifiable one, makes this throw UnsupportedOperationException.
                Collections.sort(list, SortComparator.DEFAULT);

                break;
            }
        }
    }
}
