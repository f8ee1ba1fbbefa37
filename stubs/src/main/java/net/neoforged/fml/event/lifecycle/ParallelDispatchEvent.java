// Stand-in for FML's ParallelDispatchEvent: setup work queued for the main thread, run after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> queued = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        queued.add(work);
        return CompletableFuture.completedFuture(null);
    }

    // stand-in only: the launcher runs the queue once every listener has seen the event.
    public void runEnqueuedWork() {
        queued.forEach(Runnable::run);
        queued.clear();
    }
}
