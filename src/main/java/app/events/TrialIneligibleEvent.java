package app.events;

/** Posted when the trial check found the user not eligible (after the dialog was shown). */
public final class TrialIneligibleEvent {
}
