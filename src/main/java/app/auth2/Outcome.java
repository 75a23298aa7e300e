package app.auth2;

/** The outcome of an operation: a Success or a Failure, each holding its value. */
public abstract class Outcome {
}
