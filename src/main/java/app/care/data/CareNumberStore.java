package app.care.data;

import java.util.List;

/**
 * The customer care numbers of the operator last asked for, one line of text each; filled by the
 * care number request and shown by CareNumberActivity.
 */
public class CareNumberStore {
    public static List<String> careNumbers;
}
