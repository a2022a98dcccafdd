package androidx.work;

/** Stand-in for WorkManager's WorkerParameters. */
public class WorkerParameters {
}
