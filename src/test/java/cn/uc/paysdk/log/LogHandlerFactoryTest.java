/*
 * Checks createHandler and isEnabled, reading private fields through ReflectionHelpers. Net type
 * 0, or net type 1 with log level 6, gives a bare n. Otherwise net type 1 gives a handler whose
 * two handlers are n and then one chosen by log level: r for 3, or an h whose layout writes
 * through u_2 to e.log for levels 1 and 5, and through l to g.log for levels 2 and 4.
 */
package cn.uc.paysdk.log;

import static org.junit.Assert.*;

import cn.uc.paysdk.log.b.h;
import cn.uc.paysdk.log.b.l;
import cn.uc.paysdk.log.b.n;
import cn.uc.paysdk.log.b.r;
import cn.uc.paysdk.log.b.u_2;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class LogHandlerFactoryTest {

	private static b_2 create(int netType, int logLevel) {
		// The upload level is fixed at 3 and the outputs at e.log and g.log, so only the net type
		// and log level vary between cases.
		return new LogHandlerFactory().createHandler(new LogContext(new e(netType, "e.log", "g.log")), new g(3, logLevel, "layout"));
	}

	private static b_2 second(b_2 handler, Class<?> type) {
		List<b_2> handlers = ReflectionHelpers.getField(handler, "handlers");
		assertEquals(2, handlers.size());
		assertTrue(handlers.get(0) instanceof n);
		assertTrue(type.isInstance(handlers.get(1)));
		return handlers.get(1);
	}

	private static void assertOutput(int logLevel, Class<?> type, String target) {
		Object output = ReflectionHelpers.getField(ReflectionHelpers.getField(second(create(1, logLevel), h.class), "layout"), "output");
		assertTrue(type.isInstance(output));
		assertEquals(target, ReflectionHelpers.getField(output, "target"));
	}

	@Test
	public void createHandlerPicksChannelsByCellAndLogLevel() {
		assertTrue(create(0, 3) instanceof n);
		second(create(1, 3), r.class);
		assertOutput(1, u_2.class, "e.log");
		assertOutput(5, u_2.class, "e.log");
		assertOutput(2, l.class, "g.log");
		assertOutput(4, l.class, "g.log");
		assertTrue(create(1, 6) instanceof n);
	}

	@Test
	public void isEnabledFollowsTableWithinBounds() {
		assertTrue(LogHandlerFactory.isEnabled(3, 1));
		assertFalse(LogHandlerFactory.isEnabled(3, 0));
		assertFalse(LogHandlerFactory.isEnabled(0, 1));
		// Indexes outside the table, on either side, return false rather than throw.
		assertFalse(LogHandlerFactory.isEnabled(8, 1));
		assertFalse(LogHandlerFactory.isEnabled(3, -1));
		assertFalse(LogHandlerFactory.isEnabled(3, 5));
	}
}
