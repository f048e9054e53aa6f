// Stand-in for Forge's FMLCommonSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing; Forge's returns a CompletableFuture.
     */
    public void enqueueWork(Runnable work) { this.work.add(work); }

    public void runEnqueuedWork() { this.work.forEach(Runnable::run); }
}
