package timing;

/** The clock a purchase helper reads (a new one per helper). */
public class TimeSource {
}
