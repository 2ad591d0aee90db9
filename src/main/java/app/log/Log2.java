package app.log;

public class Log2 {
}
