/*
 * Client side of a Binder interface: each request starts with the descriptor token and goes
 * through transact, and exceptions the remote side reports are rethrown locally.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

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
    Parcel request = Parcel.obtain();
    request.writeInterfaceToken(descriptor);
    return request;
  }

  /**
   * The request is recycled on every exit and the reply only on a RuntimeException; on success the
   * caller owns the returned reply and must recycle it.
   */
  public final Parcel transactAndCheck(Parcel request, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, request, reply, 0);
      // Rethrows an exception the remote side wrote into the reply, so callers read results only
      // after a clean return.
      reply.readException();
      return reply;
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      request.recycle();
    }
  }
}
