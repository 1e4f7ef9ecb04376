package renvirel.cafe;

/** The starter module; httputils2service only holds a field of its type. */
public class starter {
}
