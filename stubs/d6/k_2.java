// Stand-in for the ads SDK's LoadAdError: the code and message of a failed load.
package d6;

public class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
