/*
 * Checks that Logger accepts debug and trace calls, including a null argument, without throwing,
 * and reports both levels disabled.
 */
package de.renvarix.worldManager;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class LoggerTest {
    @Test
    void ignoresEveryCallAndReportsLevelsDisabled() {
        final Logger logger = new Logger();

        logger.debug("message", 1, 2);
        logger.trace("command", null);

        assertFalse(logger.isDebugEnabled());
        assertFalse(logger.isTraceEnabled());
    }
}
