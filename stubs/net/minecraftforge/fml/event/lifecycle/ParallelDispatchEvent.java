// Stand-in for Forge's ParallelDispatchEvent: the setup events' deferred work (see README).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    /** The launcher posts setup on its main thread, with nothing in parallel, so the work runs at once. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
