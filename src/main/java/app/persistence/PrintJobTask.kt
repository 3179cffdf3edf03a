/*
 * Bundles several one-shot actions behind one function object, chosen by kind. Kinds 0 to 5 run a
 * single statement on a SQLite connection with rowId bound as its only parameter. Kinds 6, 7 and
 * every other value draw into a Compose DrawScope. The caller must pass the argument type its kind
 * expects, or the cast throws ClassCastException. Kinds 2 and 3 return the changed-row count;
 * every other kind returns Unit.
 */
package app.persistence

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import kotlin.math.min

internal class PrintJobTask(private val kind: Int, private val rowId: Long) : (Any?) -> Any? {
    /**
     * Always builds kind 7, the dashed line, with id as its colour.
     */
    constructor(mask: Long, id: Long) : this(7, id)

    // Kinds 0-5 run statements on a connection; the drawing kinds use rowId as a packed colour.
    override fun invoke(connection: Any?): Any? {
        val rowId = this.rowId
        when (kind) {
            0 -> {
                // Kind 0 adds one to attempts on the report whose id is rowId; if no row matches,
                // nothing changes.
                val stmt = (connection as SQLiteConnection).prepare("UPDATE pending_status_reports SET attempts = attempts + 1 WHERE id = ?")
                // The finally block closes the statement even when binding or stepping throws;
                // every database kind follows this pattern.
                try { stmt.bindLong(1, rowId); stmt.step() } finally { stmt.close() }
                return Unit
            }
            1 -> {
                val stmt = (connection as SQLiteConnection).prepare("DELETE FROM pending_status_reports WHERE id = ?")
                try { stmt.bindLong(1, rowId); stmt.step() } finally { stmt.close() }
                return Unit
            }
            2 -> {
                val db = connection as SQLiteConnection
                // Here rowId is the new updated_at value, not an id: every job in an active or
                // STOPPED state goes back to QUEUED.
                val update = db.prepare(
                    """
        UPDATE print_jobs
        SET state = 'QUEUED', updated_at = ?
        WHERE state IN ('CONNECTING', 'PREPARING', 'SENDING', 'PRINTING', 'STOPPED')
        """,
                )
                val changed = try {
                    update.bindLong(1, rowId)
                    update.step()
                    // The count is read after step and before the statement closes, and it becomes
                    // the result.
                    getTotalChangedRows(db)
                } finally {
                    update.close()
                }
                return changed
            }
            3 -> {
                val db = connection as SQLiteConnection
                // Finishes pending cancellations and again stamps rowId as updated_at.
                val update = db.prepare(
                    """
        UPDATE print_jobs
        SET state = 'CANCELLED', updated_at = ?
        WHERE state = 'CANCELLING'
        """,
                )
                val changed = try {
                    update.bindLong(1, rowId)
                    update.step()
                    getTotalChangedRows(db)
                } finally {
                    update.close()
                }
                return changed
            }
            4 -> {
                // Here rowId is a cutoff: finished jobs updated strictly before it are deleted,
                // and a job updated exactly at the cutoff stays.
                val stmt = (connection as SQLiteConnection).prepare(
                    """
        DELETE FROM print_jobs
        WHERE state IN ('COMPLETED', 'FAILED', 'CANCELLED') AND updated_at < ?
        """,
                )
                try {
                    stmt.bindLong(1, rowId)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }
            5 -> {
                // Log entries use the same strict cutoff, on timestamp.
                val stmt = (connection as SQLiteConnection).prepare(
                    "DELETE FROM log_entries WHERE timestamp < ?",
                )
                try {
                    stmt.bindLong(1, rowId)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }
            6 -> {
                val scope = connection as DrawScope
                // The stroke is 3dp with round caps. The arc fills the whole scope, starting at
                // the 3 o'clock position and running clockwise through 250 degrees, which leaves a
                // 110 degree gap.
                val dot = Stroke(width = with(scope) { 3.dp.toPx() }, cap = StrokeCap.Round)
                scope.drawArc(
                    color = Color(rowId.toULong()),
                    startAngle = 0f,
                    sweepAngle = 250f,
                    useCenter = false,
                    style = dot,
                )
                return Unit
            }
            7 -> {
                val scope = connection as DrawScope
                // The line runs along the vertical middle, across the full width.
                val lineY = scope.size.height / 2
                val start = Offset(0f, lineY)
                val end = Offset(scope.size.width, lineY)
                // Dashes and gaps are 5dp each. Because the caps are round and strokeWidth equals
                // the height, each dash grows by that height: at 2x density in a 4px tall scope,
                // 10px dashes show as 14px with 6px gaps.
                val dash = PathEffect.dashPathEffect(
                    floatArrayOf(with(scope) { 5.dp.toPx() }, with(scope) { 5.dp.toPx() }),
                    0f,
                )
                scope.drawLine(
                    color = Color(rowId.toULong()),
                    start = start,
                    end = end,
                    strokeWidth = scope.size.height,
                    cap = StrokeCap.Round,
                    pathEffect = dash,
                )
                return Unit
            }
            else -> {
                // Scrim around a centred square, with bracket marks at its corners.
                val scope = connection as DrawScope
                val color = Color(rowId.toULong())
                // The square's side is 62% of the shorter edge. The square is centred horizontally
                // and raised by 12% of its side: a 200 by 300 scope gives side 124, left 38 and
                // top 88 - 14.88 = 73.12.
                val glyphSize = min(scope.size.width, scope.size.height) * 0.62f
                val left = (scope.size.width - glyphSize) / 2f
                val top = (scope.size.height - glyphSize) / 2f - 0.12f * glyphSize
                // Four rectangles cover everything outside the square: full-width bands above and
                // below it, then side bands level with it, so the square itself stays uncovered.
                scope.drawRect(color = color, size = Size(scope.size.width, top))
                val bottom = top + glyphSize
                scope.drawRect(
                    color = color,
                    topLeft = Offset(0f, bottom),
                    size = Size(scope.size.width, scope.size.height - top - glyphSize),
                )
                scope.drawRect(
                    color = color,
                    topLeft = Offset(0f, top),
                    size = Size(left, glyphSize),
                )
                val right = left + glyphSize
                scope.drawRect(
                    color = color,
                    topLeft = Offset(right, top),
                    size = Size(scope.size.width - left - glyphSize, glyphSize),
                )
                // Each mark is 14% of the side; the Stroke only supplies the width and cap for
                // drawLine.
                val lineSize = 0.14f * glyphSize
                val stroke = Stroke(width = with(scope) { 4.dp.toPx() }, cap = StrokeCap.Round)
                // Each pair holds a corner and two points along the square's edges, so two white
                // lines form an L at every corner, whatever rowId is.
                for ((start, end) in listOf(
                    Pair(
                        Offset(left, top),
                        listOf(Offset(left + lineSize, top), Offset(left, top + lineSize)),
                    ),
                    Pair(
                        Offset(right, top),
                        listOf(Offset(right - lineSize, top), Offset(right, top + lineSize)),
                    ),
                    Pair(
                        Offset(left, bottom),
                        listOf(Offset(left + lineSize, bottom), Offset(left, bottom - lineSize)),
                    ),
                    Pair(
                        Offset(right, bottom),
                        listOf(Offset(right - lineSize, bottom), Offset(right, bottom - lineSize)),
                    ),
                )) {
                    for (firstEnd in end) {
                        scope.drawLine(
                            color = Color.White,
                            start = start,
                            end = firstEnd,
                            strokeWidth = stroke.width,
                            cap = stroke.cap,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
