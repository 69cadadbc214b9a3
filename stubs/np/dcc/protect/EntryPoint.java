package np.dcc.protect;

// Stand-in for the native code-protection loader: stub(int) does nothing.
public class EntryPoint {

    public static void stub(int id) {
    }
}
