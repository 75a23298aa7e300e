package base;

/**
 * A screen that can be left on its own: finish() closes it (a fragment pops itself or finishes its
 * activity). The radio screen's runnables call it through this type.
 */
public interface BaseActivity {
    void finish();
}
