package reporting;

/** Sends the collected analytics reports on to the analytics server (a dependency of the collector). */
public class AnalyticsSender {
}
