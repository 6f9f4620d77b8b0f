package cz.syralin.api.dto.pudo;

/**
 * Represents a box, a self-service pick-up point. It carries the same data as a branch.
 */
public class Box extends Branch {
}
