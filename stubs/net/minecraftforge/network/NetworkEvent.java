// Stand-in for Forge's NetworkEvent: the context a message handler gets (see README).
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** The launcher's server and client share its one thread, which is the client thread. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing in this stand-in waits on an unhandled packet. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
