/*
 * Adds no members to AxisArea; only its separate final type differs.
 */
package net.sourceforge.gallalin;

final class YAxisArea extends AxisArea {
}
