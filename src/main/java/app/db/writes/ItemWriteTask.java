/*
 * Defers inserting one EventRecord: run passes it to DatabaseWriter.insertItem with the insert
 * statement from the owner's eventStatements, not its statements holder.
 */
package app.db.writes;

import app.sdk.core.storage.db.records.EventRecord;

class ItemWriteTask implements Runnable {
    final DatabaseWriter owner;
    final EventRecord item;

    ItemWriteTask(DatabaseWriter owner, EventRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            DatabaseWriter.insertItem(this.owner, this.item, this.owner.eventStatements.getInsertStatement());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
