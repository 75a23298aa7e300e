package controllers;

/** Controls one view; refresh shows the current data in it again. */
public interface ViewController {
    void refresh();
}
