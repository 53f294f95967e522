/*
 * Declares no fields, constructors or methods of its own.
 */
package dto;

public class MainMenu {
}
