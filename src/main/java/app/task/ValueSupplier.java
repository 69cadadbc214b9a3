package app.task;

import dialog.DialogFactory;
import persistence.MetricsStore;
import synchronization.Loader;

public final class ValueSupplier implements Loader.Task, DialogFactory.Provider {
    public final Object source;

    public ValueSupplier(Object source) {
        this.source = source;
    }

    @Override
    public final Object execute() {
        return ((MetricsStore) this.source).resetMetrics();
    }
}
