package app.ledger.report.handler;

/** The harvest entry screen keeps a field of this type; nothing in the tree calls a member of it. */
public class ReportHandler {
}
