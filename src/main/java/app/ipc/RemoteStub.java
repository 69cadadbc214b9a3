/*
 * Server side of a Binder interface that checks the caller's interface token and hands user
 * transactions to dispatch, which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

  public RemoteStub(String descriptor) {
    // Registering this object under the descriptor lets a same-process queryLocalInterface return
    // it directly instead of a proxy.
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the user range are system transactions handled by Binder itself.
    if (code > 0xFFFFFF) {
      // If the base Binder does not handle the system code, the call still falls through to
      // dispatch.
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Throws SecurityException when the token written by the proxy's newRequestParcel differs
      // from this descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatch(code, data, reply);
  }

  /**
   * Returning false tells Binder the code is unknown; this default handles no code.
   */
  public boolean dispatch(int code, Parcel data, Parcel reply) throws RemoteException { return false; }
}
