package tracking;

/** The activity tracker the reading component hands out (ReadingComponent.getActivityTracker()). */
public class ActivityTracker {
}
