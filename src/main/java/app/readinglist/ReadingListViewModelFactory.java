package app.readinglist;

import javax.inject.Provider;

import readinglist.ReadingListViewModel;

/** Makes a new ReadingListViewModel on every get(); it needs no arguments, so one instance serves all. */
public final class ReadingListViewModelFactory implements Provider<ReadingListViewModel> {

    public static final class InstanceHolder {
        public static final ReadingListViewModelFactory INSTANCE = new ReadingListViewModelFactory();
    }

    @Override
    public ReadingListViewModel get() {
        return new ReadingListViewModel();
    }
}
