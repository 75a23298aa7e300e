package app.articlemenu;

/**
 * How an article flow is shown: the top-news feed, the smart (mixed layout) flow, or plain text.
 */
public enum FlowViewType {
    TopNews,
    SmartFlow,
    TextView
}
