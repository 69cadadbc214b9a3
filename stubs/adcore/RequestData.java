package adcore;

/** Stand-in for the ads SDK's internal request data held by an AdRequest; the stand-in request carries nothing. */
public class RequestData {
}
