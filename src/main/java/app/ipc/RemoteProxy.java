package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Thin client over a binder; every request it builds starts with this descriptor as its interface
 * token.
 */
public class RemoteProxy implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  public RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final Parcel newRequestParcel() {
    Parcel _request = Parcel.obtain();
    // The token must come first, because the receiving stub checks it before reading any
    // arguments.
    _request.writeInterfaceToken(descriptor);
    return _request;
  }

  /**
   * The request is always recycled here. The returned reply belongs to the caller, who must
   * recycle it.
   */
  public final Parcel transactAndCheck(Parcel _request, int code) throws RemoteException {
    Parcel _reply = Parcel.obtain();
    try {
      remote.transact(code, _request, _reply, 0);
      _reply.readException();
      return _reply;
    } catch (RuntimeException e) {
      _reply.recycle();
      throw e;
    } finally {
      _request.recycle();
    }
  }
}
