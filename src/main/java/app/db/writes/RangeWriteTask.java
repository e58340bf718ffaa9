/*
 * Defers a mask update over an index range: the task stores its arguments at construction and,
 * when run, fetches the owner's update statement for DatabaseWriter to use, printing any failure
 * instead of throwing.
 */
package app.db.writes;

import android.database.sqlite.SQLiteStatement;

/**
 * Hands mode, index range and mask to DatabaseWriter.updateRangeMask with the update statement.
 */
class RangeWriteTask implements Runnable {
    final DatabaseWriter owner;
    final int mode;
    final int startIndex;
    final int endIndex;
    /**
     * Passed through unchanged; how its bits apply is up to updateRangeMask.
     */
    final int mask;

    RangeWriteTask(DatabaseWriter owner, int mode, int startIndex, int endIndex, int mask) {
        this.owner = owner;
        this.mode = mode;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.mask = mask;
    }

    @Override
    public void run() {
        try {
            SQLiteStatement statement = this.owner.statements.getUpdateStatement();
            DatabaseWriter.updateRangeMask(this.owner, this.mode, this.startIndex, this.endIndex, this.mask, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
