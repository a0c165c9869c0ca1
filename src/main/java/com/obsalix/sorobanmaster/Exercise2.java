package com.obsalix.sorobanmaster;

/**
 * Holds one exercise with two operands and one operator character. The fields are public and
 * can change after construction.
 */
public class Exercise2 {

    public int firstNumber, secondNumber;
    public char operation;

    public Exercise2(int firstNumber, int secondNumber, char operation) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.operation = operation;
    }
}
