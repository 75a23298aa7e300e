package mvi;

/** Marker of the one-shot effects a screen sends or receives (MVI pattern). */
public interface UiEffect {
}
