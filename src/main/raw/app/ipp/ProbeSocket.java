/*
 * Checks inside a coroutine whether a TCP connection to host and port can be opened within
 * timeoutMs. It creates a socket from the given factory, connects, and closes it again at once
 * without sending anything, reporting Boolean.TRUE on success.
 */
package app.ipp;

import androidx.datastore.preferences.protobuf.j0_2;

import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public final class ProbeSocket extends i7.j_2 implements q7.e_2 {
    public final String $host;
    public final int $port;
    public final SocketFactory $socketFactory;
    public final int $timeoutMs;
    public Object L$0;

    public ProbeSocket(SocketFactory socketFactory, String host, int port, int timeoutMs, g7.c_2 continuation) {
        super(2, continuation);
        this.$socketFactory = socketFactory;
        this.$host = host;
        this.$port = port;
        this.$timeoutMs = timeoutMs;
    }

    @Override
    public final g7.c_2 create(Object value, g7.c_2 continuation) {
        ProbeSocket probeSocket = new ProbeSocket(this.$socketFactory, this.$host, this.$port, this.$timeoutMs, continuation);
        probeSocket.L$0 = value;
        return probeSocket;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProbeSocket) create((B7.D_2) scope, (g7.c_2) continuation)).invokeSuspend(app.core2.I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        Object connected;
        try {
            Socket socket = this.$socketFactory.createSocket();
            try {
                // Per java.net.Socket, a timeout of 0 waits without limit and a negative timeout
                // throws IllegalArgumentException, which the outer catch handles like any other
                // failure.
                socket.connect(new InetSocketAddress(this.$host, this.$port), this.$timeoutMs);
            } catch (Throwable th) {
                // close the socket before passing the failure on
                j0_2.M(socket, th);
                throw th;
            }
            socket.close();
            connected = Boolean.TRUE;
        } catch (Throwable th) {
            // Any throwable from creating, connecting or closing the socket lands here, so no
            // exception leaves this block.
            connected = C5.c_2.m(th);
        }
        // A c7.o_2 value produced by the catch is reported as Boolean.FALSE; Boolean.TRUE passes
        // through unchanged.
        return connected instanceof c7.o_2 ? Boolean.FALSE : connected;
    }
}
