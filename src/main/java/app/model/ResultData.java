package app.model;

/**
 * A result handed back through app.network.ResultCallback; it carries nothing yet.
 */
public class ResultData {
}
