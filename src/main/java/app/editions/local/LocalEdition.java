package app.editions.local;

import app.download.Edition;

/** An issue opened from a local file; it is known by its cid alone. */
public class LocalEdition extends Edition {
}
