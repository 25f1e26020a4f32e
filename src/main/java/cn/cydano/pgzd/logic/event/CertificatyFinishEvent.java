/*
 * Carries no fields or methods, so an instance conveys meaning only through its type.
 */
package cn.cydano.pgzd.logic.event;

public class CertificatyFinishEvent {
}
